/*
 * Open ViewModel subclass with no added members, usable as a shared parent.
 */
package com.elridor.social.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
