/*
 * Two-step shutdown contract that b_2 runs on each entity, a before b.
 */
package org.anddev.andengine.a;

public interface c 
{
	// ===========================================================
    // Methods
    // =========================================================
    
    void a(); // dừng
    void b(); // destroy
}
