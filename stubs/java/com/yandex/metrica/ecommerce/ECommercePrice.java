// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

public final class ECommercePrice {
  public final ECommerceAmount fiat;

  public ECommercePrice(ECommerceAmount fiat) {
    this.fiat = fiat;
  }
}
