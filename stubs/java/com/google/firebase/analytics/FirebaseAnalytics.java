// Stand-in for Firebase Analytics: the one version served (17.4.0) lacks Param.SCREEN_NAME, which the app uses, and the
// real SDK would reach Google's hosts. Only the called members; logged events are kept in memory instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  /** Names of the events logged, in order. */
  public final List<String> logged = Collections.synchronizedList(new ArrayList<>());

  private FirebaseAnalytics() {}

  @NonNull
  public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    logged.add(name);
  }

  public static final class Param {
    public static final String CURRENCY = "currency";
    public static final String ITEMS = "items";
    public static final String ITEM_NAME = "item_name";
    public static final String PRICE = "price";
    public static final String QUANTITY = "quantity";
    public static final String SCREEN_NAME = "screen_name";
    public static final String VALUE = "value";

    private Param() {}
  }
}
