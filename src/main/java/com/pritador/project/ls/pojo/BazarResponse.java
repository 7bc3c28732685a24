package com.pritador.project.ls.pojo;

/** The bazar list reply of the Results screen; the screen reads the reply's rows itself, so this holds nothing. */
public class BazarResponse {
}
