/*
 * Abstract Fragment subclass with no added members, kept as a common parent type.
 */
package com.elridor.social.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
