/*
 * Gson maps LinkedIn's email answer into nested objects: the response holds a list of Element,
 * each Element holds one Handle under the key "handle~", and the Handle carries the address
 * string.
 */
package com.melrivia.android.models.linkdin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * LinkedIn's emailAddress answer: elements[].handle~.emailAddress.
 */
public class UserEmailResponse {

    /**
     * Left null by Gson when the answer has no "elements" key.
     */
    @SerializedName("elements")
    private List<Element> elements;

    public List<Element> getElements() {
        return elements;
    }

    public static class Element {

        @SerializedName("handle~")
        private Handle handle;

        public Handle getHandle() {
            return handle;
        }
    }

    public static class Handle {

        @SerializedName("emailAddress")
        private String emailAddress;

        public String getEmailAddress() {
            return emailAddress;
        }
    }
}
