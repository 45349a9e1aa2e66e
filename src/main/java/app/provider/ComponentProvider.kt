package app.provider

import app.injection2.FieldInjector

/**
 * Gives access to [FieldInjector]
 */
interface ComponentProvider {
    /**
     * Implementations decide whether each call returns the same injector.
     */
    fun getComponent(): FieldInjector
}
