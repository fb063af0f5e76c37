/*
 * Anonymous Gson TypeToken that keeps the ArrayList of Question element type despite erasure.
 */
package com.valmerix.adapter;

import com.valmerix.datamodels.Question;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PracticeChaptersAdapter$1 extends TypeToken<ArrayList<Question>> {
    public PracticeChaptersAdapter$1() {}
}
