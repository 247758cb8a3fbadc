/*
 * Empty implementation of CourseListContract.Model that declares nothing of its own.
 */
package com.fs.edu.model;

import com.fs.edu.contract.CourseListContract;

public class CourseListModel implements CourseListContract.Model {
}
