/*
 * Keeps the given translator list and returns that same reference.
 */
package translate

import kotlin.reflect.jvm.internal.impl.types.v0_2

class TranslatorHolder(translators: List<v0_2>) {

    private val mTranslators: List<v0_2> = translators

    fun getTranslators(): List<v0_2> = mTranslators
}
