/*
 * With no fields, Gson maps any JSON object onto it and ignores every key.
 */
package com.valmerix.model;

public class ResponseSaveTimeSpent {
}
