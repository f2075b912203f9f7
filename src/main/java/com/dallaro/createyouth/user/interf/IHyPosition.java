/*
 * Callback contract through which an implementer receives a single int position.
 */
package com.dallaro.createyouth.user.interf;

public interface IHyPosition {
	void getPosition(int position);
}
