package co.jalrovex.network.retrofit

import co.jalrovex.network.retrofit.annotation.FeipGet
import java.lang.reflect.Method

/**
 * An entry of the FeipGetRequests SparseArray, keyed by [method]'s hashCode(). The method is kept
 * so that two methods with the same hash are never confused.
 */
class FeipGetRequest(val method: Method, val feipGet: FeipGet)
