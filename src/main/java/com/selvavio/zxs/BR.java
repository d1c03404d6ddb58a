package com.selvavio.zxs;

/** Data-binding field ids; 0 stands for every property of an observable. */
public class BR {
    public static final int _all = 0;
}
