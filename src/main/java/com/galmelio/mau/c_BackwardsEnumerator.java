/*
 * Walks a c_List3 of cards from tail to head, starting at the node before the head sentinel.
 */
package com.galmelio.mau;

class c_BackwardsEnumerator {
	c_List3 m__list =null;
	c_Node8 m__curr =null;
	c_BackwardsEnumerator(){
	}
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_List3 t_list) {
		this.m__list=t_list;
		m__curr=this.m__list.m__head.m__pred;
		return this;
	}
	public final boolean p_HasNext() {
		// Steps back over nodes whose predecessor no longer links forward to them, which are nodes
		// removed after enumeration began.
		while(m__curr.m__pred.m__succ!=m__curr){
			m__curr=m__curr.m__pred;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Card p_NextObject() {
		c_Card t_data=m__curr.m__data;
		m__curr=m__curr.m__pred;
		return t_data;
	}
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new2() {
		return this;
	}
}
