/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.fs.edu.bean;

public class CourseBuyParamEntity {
}
