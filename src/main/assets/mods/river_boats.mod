mod=river_boats
version=1
