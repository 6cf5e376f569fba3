/*
 * Holds one deferred audio call: a command code and its float argument.
 */
package com.daldavel.wrapper;

final class AudioCommand
{
	public int	type;
	public float	value;
	public AudioCommand(int type, float value) {
		this.type	= type;
		this.value	= value;
	}
}
