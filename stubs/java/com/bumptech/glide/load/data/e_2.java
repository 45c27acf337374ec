// Stand-in for Glide's data fetcher type: gives the data that a load asks for.
package com.bumptech.glide.load.data;

public interface e_2 {
}
