package com.dassault_systemes.pprnblcabase.controller;

/** Stand-in for the host's base controller of a dialog. */
public class LCABaseDialogController extends LCABaseController {
}
