/*
 * Collects one initializer lambda per ViewModel class, then passes them all, in insertion order,
 * as varargs to a ViewModelFactory.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T
    ) {
        val viewModelInitializer = ViewModelInitializer(clazz.java, initializer)
        // Adding the same class twice keeps both entries; nothing checks for duplicates.
        initializers.add(viewModelInitializer)
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
