/*
 * Wraps a c_List3 so that enumerating it yields its cards in reverse order, creating a new
 * c_BackwardsEnumerator on each p_ObjectEnumerator call.
 */
package com.galmelio.mau;

class c_BackwardsList {
	c_List3 m__list =null;
	c_BackwardsList(){
	}
	public final c_BackwardsList m_BackwardsList_new(c_List3 t_list) {
		this.m__list=t_list;
		return this;
	}
	public final c_BackwardsEnumerator p_ObjectEnumerator() {
		return (new c_BackwardsEnumerator()).m_BackwardsEnumerator_new(m__list);
	}
	public final c_BackwardsList m_BackwardsList_new2() {
		return this;
	}
}
