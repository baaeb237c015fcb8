/*
 * Parameterless function annotation, retained at runtime and readable by reflection.
 */
package com.example.administrator.jidier.indect

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MM
