/*
 * Empty bean with no fields, so instances hold no values.
 */
package com.selvavio.chaozhi.api.bean;

public class PlanSubject {
}
