package com.valmerix.model;

public class TeacherUploadedContent {
}
