package com.draroro.fragment

import android.databinding.BaseObservable

/** Model a binding observes; the bindings register it as one of their observables. */
open class BaseViewModel : BaseObservable()
