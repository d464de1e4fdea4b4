package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as mapLiveData

// Delegates to the lifecycle library's map transformation
fun <T, A> LiveData<T>.map(property: (T) -> A): LiveData<A> {
    // The aliased import keeps this call from recursing into this extension.
    return mapLiveData(property)
}
