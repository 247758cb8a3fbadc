/*
 * Empty model for the settings screen's contract, holding no state and adding no methods.
 */
package com.fs.edu.model;

import com.fs.edu.contract.SettingContract;

public class SettingModel implements SettingContract.Model {
}
