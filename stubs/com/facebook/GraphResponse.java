// Stand-in for the Facebook SDK's GraphResponse (facebook-core): the answer to a stand-in GraphRequest;
// the app reads the answer's JSON object from the callback's first argument only.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
