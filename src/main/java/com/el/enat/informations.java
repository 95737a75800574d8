package com.el.enat;

/**
 * Single-field holder for one row title, filled by pregnancy.getData.
 */
class informations {
    String title;
}
