package com.draroro;

/**
 * Data binding mapper of the framework module; it has no bound layouts of its own, so, like the
 * base adapters' mapper, every lookup misses and the next mapper is asked.
 */
public class DataBinderMapperImpl extends com.android.databinding.library.baseAdapters.DataBinderMapperImpl {
}
