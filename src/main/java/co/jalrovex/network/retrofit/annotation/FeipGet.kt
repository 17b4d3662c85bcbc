package co.jalrovex.network.retrofit.annotation

/**
 * Marks a Retrofit GET method. [value] names a query parameter that is a list: its repeated
 * `name=a&name=b` is sent as `name[]=a&name[]=b`, so the server reads every value as one array
 * (see FeipGetInterceptor). An empty value changes nothing in the request.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FeipGet(val value: String = "")
