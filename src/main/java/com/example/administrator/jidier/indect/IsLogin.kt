/*
 * Function annotation carrying one string parameter, kept at runtime for reflective lookup.
 */
package com.example.administrator.jidier.indect

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IsLogin(val param: String)
