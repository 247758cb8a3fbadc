/*
 * A BaseEntity reply that adds no fields beyond those of its base.
 */
package com.fs.edu.bean;

public class QrResponse extends BaseEntity {
}
