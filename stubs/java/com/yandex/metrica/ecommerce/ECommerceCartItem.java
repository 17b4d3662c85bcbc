// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

public final class ECommerceCartItem {
  public final ECommerceProduct product;
  public final ECommercePrice revenue;
  public final double quantity;

  public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
    this.product = product;
    this.revenue = revenue;
    this.quantity = quantity;
  }
}
