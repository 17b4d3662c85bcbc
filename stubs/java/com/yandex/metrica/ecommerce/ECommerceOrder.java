// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

/**
 * Payload is stored but cannot be read back.
 */
public final class ECommerceOrder {
  public final String identifier;
  public final List<ECommerceCartItem> items;
  private Map<String, String> payload;

  public ECommerceOrder(String identifier, List<ECommerceCartItem> items) {
    this.identifier = identifier;
    this.items = items;
  }

  public ECommerceOrder setPayload(Map<String, String> payload) {
    this.payload = payload;
    return this;
  }
}
