package com.selvavio.chaozhi.api.response;

/** A response whose data is one object of type T. */
public class HttpResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
