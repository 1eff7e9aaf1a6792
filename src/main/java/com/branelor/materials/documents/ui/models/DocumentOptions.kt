package com.branelor.materials.documents.ui.models

import java.io.Serializable

/** A class material (document, folder or link) whose options sheet opens; its fields come in with the materials pages. */
class DocumentOptions : Serializable
