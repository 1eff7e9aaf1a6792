package com.branelor.forms.ui.models

import java.io.Serializable

/** A form of the class's forms section, opened in the form page; its fields come in with the forms pages. */
class FormItemUI : Serializable
