/*
 * Collects request parameters as string pairs for the form-encoded API calls. A Builder
 * accumulates entries and skips null values, and build wraps its map in a CommonParams whose
 * getMap result is passed to the interface methods.
 */
package com.valmerix.retrofit2;

import java.util.HashMap;

public class CommonParams {
    private final HashMap<String,String> map;

    /**
     * Two fixed app-version entries are written into the builder's own map, so they overwrite any
     * caller value under those names. The builder's map itself is kept, not copied, so later
     * additions through the same builder also change every CommonParams already built from it.
     */
    public CommonParams(Builder builder){
        builder.map.put("ER_AppVersionName", "4.5.0_class8");
        builder.map.put("ER_AppVersion", "450");
        this.map = builder.map;
    }

    public final HashMap<String,String> getMap() {
        return map;
    }

    @Override
    public final String toString() {
        return map.toString();
    }

    public static class Builder{
        HashMap<String,String> map;

        public Builder(){
            this.map = new HashMap<>();
        }

        /**
         * String.valueOf turns the value into text: 5 becomes "5" and true becomes "true". A null
         * value is dropped instead of stored, and a repeated name replaces the earlier entry.
         */
        public final Builder addIfNotNull(Object value, String paramName){
            if(value == null)
                return this;
            map.put(paramName, String.valueOf(value));
            return this;
        }

        public final CommonParams build(){
            return new CommonParams(this);
        }

        /**
         * add only delegates to addIfNotNull, so it too silently skips null values.
         */
        public final Builder add(Object value, String paramName){
            addIfNotNull(value, paramName);
            return this;
        }

        public Builder(Object value, String paramName, Object value2, String paramName2){
            this();
            addIfNotNull(value, paramName, value2, paramName2);
        }

        public final Builder addIfNotNull(Object value, String paramName, Object value2, String paramName2){
            addIfNotNull(value, paramName);
            return addIfNotNull(value2, paramName2);
        }

        public final CommonParams build(Object value, String paramName){
            addIfNotNull(value, paramName);
            return build();
        }

        public final CommonParams build(Object value, String paramName, Object value2, String paramName2){
            addIfNotNull(value, paramName, value2, paramName2);
            return build();
        }
    }
}
