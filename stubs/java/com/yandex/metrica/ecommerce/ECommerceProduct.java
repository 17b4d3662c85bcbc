// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

import java.util.Map;

/**
 * Only the payload can be read back; price and name stay write-only.
 */
public final class ECommerceProduct {
  public final String sku;
  private ECommercePrice actualPrice;
  private String name;
  private Map<String, String> payload;

  public ECommerceProduct(String sku) {
    this.sku = sku;
  }

  public ECommerceProduct setActualPrice(ECommercePrice actualPrice) {
    this.actualPrice = actualPrice;
    return this;
  }

  public ECommerceProduct setName(String name) {
    this.name = name;
    return this;
  }

  public Map<String, String> getPayload() {
    return payload;
  }

  public ECommerceProduct setPayload(Map<String, String> payload) {
    this.payload = payload;
    return this;
  }
}
