// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

import java.util.Collections;
import java.util.List;

/**
 * Plain holder; purchaseEvent reuses the order's own items list, not a copy.
 */
public final class ECommerceEvent {
  public final String type;
  public final List<ECommerceCartItem> items;
  public final ECommerceOrder order;

  private ECommerceEvent(String type, List<ECommerceCartItem> items, ECommerceOrder order) {
    this.type = type;
    this.items = items;
    this.order = order;
  }

  public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
    return new ECommerceEvent("add_cart_item", Collections.singletonList(item), null);
  }

  public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
    return new ECommerceEvent("purchase", order.items, order);
  }
}
