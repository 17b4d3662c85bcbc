// Stand-in for AppMetrica's e-commerce API (see YandexMetrica.java): plain data holders.
package com.yandex.metrica.ecommerce;

public final class ECommerceAmount {
  public final double amount;
  public final String unit;

  public ECommerceAmount(double amount, String unit) {
    this.amount = amount;
    this.unit = unit;
  }
}
