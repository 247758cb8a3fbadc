/*
 * Empty class with no fields or members, so instances carry no data.
 */
package com.fs.edu.bean;

public class GoodsBuyCartParamEntity {
}
