package com.fs.edu;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * The start command: runs Launch under Robolectric, the app's host here (mvn -q test-compile exec:exec@start).
 */
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
