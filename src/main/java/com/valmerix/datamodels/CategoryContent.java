/*
 * Maps a category payload: its id and name, a list of blocks and a list of tutorial videos. Each
 * BlockItem combines server fields (link, icon, title, type, order) with three client-side
 * progress fields that callers change through markDone, markSwapped and setDoneCount. Only the
 * block list has a getter, while tutorialvideos is public.
 */
package com.valmerix.datamodels;

import java.util.List;

public final class CategoryContent {
    @com.google.gson.annotations.SerializedName("catId")
    @com.google.gson.annotations.Expose
    private Integer catId;

    @com.google.gson.annotations.SerializedName("catName")
    @com.google.gson.annotations.Expose
    private String catName;

    @com.google.gson.annotations.SerializedName("blockdata")
    @com.google.gson.annotations.Expose
    private List<BlockItem> blockdata = null;

    /**
     * Typed with Object elements, so Gson fills it with its generic forms (maps for objects,
     * lists, strings, Double for numbers) instead of a specific model.
     */
    @com.google.gson.annotations.SerializedName("tutorialvideos")
    @com.google.gson.annotations.Expose
    public List<Object> tutorialvideos;

    public final List<BlockItem> getBlockData() {
        return this.blockdata;
    }

    /**
     * Static nested, so an instance can be created without a CategoryContent object.
     */
    public static final class BlockItem {
        @com.google.gson.annotations.SerializedName("link")
        @com.google.gson.annotations.Expose
        private String link;

        @com.google.gson.annotations.SerializedName("icon")
        @com.google.gson.annotations.Expose
        private String icon;

        @com.google.gson.annotations.SerializedName("titleName")
        @com.google.gson.annotations.Expose
        private String titleName;

        @com.google.gson.annotations.SerializedName("type")
        @com.google.gson.annotations.Expose
        private Integer type;

        @com.google.gson.annotations.SerializedName("order")
        @com.google.gson.annotations.Expose
        private Integer order;

        private boolean isDone = false;
        private boolean isSwapped = false;
        private int doneCount = 0;

        public final String getTitleName() {
            return this.titleName;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final Integer getType() {
            return this.type;
        }

        public final boolean isDone() {
            return this.isDone;
        }

        /**
         * One-way: no method here sets isDone back to false, and markSwapped behaves the same for
         * its flag.
         */
        public final void markDone() {
            this.isDone = true;
        }

        public final boolean isSwapped() {
            return this.isSwapped;
        }

        public final void markSwapped() {
            this.isSwapped = true;
        }

        public final int getDoneCount() {
            return this.doneCount;
        }

        /**
         * Any int is accepted, including negatives, and it is not checked against isDone.
         */
        public final void setDoneCount(int doneCount) {
            this.doneCount = doneCount;
        }
    }
}
