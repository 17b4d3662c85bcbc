// Stand-in for AppMetrica (com.yandex.android:mobmetricalib): the one 3.x version served lacks the e-commerce API
// the app calls. Only the called members; reported events are kept in memory instead of being sent.
package com.yandex.metrica;

import com.yandex.metrica.ecommerce.ECommerceEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
  /** What was reported, in order: a plain event name, or an e-commerce event's type. */
  public static final List<Object> REPORTED = Collections.synchronizedList(new ArrayList<>());

  private YandexMetrica() {}

  public static void reportEvent(String eventName, Map<String, Object> attributes) {
    REPORTED.add(eventName);
  }

  public static void reportECommerce(ECommerceEvent event) {
    REPORTED.add(event);
  }
}
