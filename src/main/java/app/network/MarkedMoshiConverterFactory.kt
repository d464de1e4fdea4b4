/*
 * Lets one Retrofit instance use two JSON libraries. Methods marked MoshiOnly go to the wrapped
 * Moshi factory. For all other methods this factory returns null, so Retrofit moves on to the next
 * registered factory.
 */
package app.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/**
 * Delegates to Moshi only for endpoints annotated with [MoshiOnly].
 */
class MarkedMoshiConverterFactory(private val moshiConverterFactory: MoshiConverterFactory) : Converter.Factory() {

    /**
     * For responses, Retrofit passes the method's annotations, so the mark is looked up there.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = annotations
        .find { it.annotationClass == MoshiOnly::class }
        ?.let { moshiConverterFactory.responseBodyConverter(type, annotations, retrofit) }

    /**
     * Only method annotations are checked, so marking a parameter has no effect.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = methodAnnotations
        .find { it.annotationClass == MoshiOnly::class }
        ?.let {
            moshiConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
}
