/*
 * Empty model for the learn screen's contract: it holds no state and adds no methods of its own.
 */
package com.fs.edu.model;

import com.fs.edu.contract.LearnContract;

public class LearnModel implements LearnContract.Model {
}
