/*
 * Subclassing ArrayList with a concrete element type lets Gson read a top-level JSON array into
 * OtherUsersTopResultsItem objects without a TypeToken.
 */
package com.valmerix.model;

import java.util.ArrayList;

public class OtherUsersTopResults extends ArrayList<OtherUsersTopResultsItem> {
}
