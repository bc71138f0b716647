/*
 * Declares the single method that receives a mini-program URL, implemented by MiniProgramLauncher.
 */
package com.jh.jhwebview.utils;

public interface MiniProgramSence {
    void launcher(String subUrl);

}
