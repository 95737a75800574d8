/*
 * Plain data holder pairing a title with an integer image id.
 */
package com.el.enat;

class featusinfo {
    String title;
    int imageid;
}
