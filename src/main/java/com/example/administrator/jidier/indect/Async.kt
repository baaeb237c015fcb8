/*
 * Marker annotation for functions, kept at runtime so reflection can read it.
 */
package com.example.administrator.jidier.indect

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Async
