/*
 * Names a list of UploadedTeachcontent so Gson can read a JSON array into it without a TypeToken.
 */
package com.valmerix.model;

import java.util.ArrayList;

public class TeacherUploadedContent extends ArrayList<UploadedTeachcontent> {
}
